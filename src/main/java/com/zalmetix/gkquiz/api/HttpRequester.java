/*
 * Sends one GET or POST per call with a new client, rewriting the quiz server address first, and
 * returns the response body as text or null on any failure. The last body read is kept in a static
 * field shared by all instances.
 */
package com.zalmetix.gkquiz.api;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpRequester {

	static String lastResponse = null;

	public static final int HTTP_METHOD_GET = 1;
	public static final int HTTP_METHOD_POST = 2;

	/**
	 * The system property "gkquiz.server", where set, takes the place of the quiz server's address
	 * in the URL; unset, the URL stays as written.
	 */
	public static String serverUrl(String url) {
		return url.replace("http://www.gkquiz.example",
				System.getProperty("gkquiz.server", "http://www.gkquiz.example"));
	}

	public String sendRequest(String url, int reqType, JSONObject jsonData) {
		String result = null;
		try {
			HttpResponse response = null;
			DefaultHttpClient httpClient = new DefaultHttpClient();

			if (reqType == HTTP_METHOD_POST) {
				HttpPost httppost = new HttpPost(serverUrl(url));
				if (jsonData != null) {
					String json = jsonData.toString();
					StringEntity se = new StringEntity(json);
					httppost.setEntity(se);
				}
				response = httpClient.execute(httppost);
			} else if (reqType == HTTP_METHOD_GET) {
				HttpGet httpget = new HttpGet(serverUrl(url));
				response = httpClient.execute(httpget);
			}

			// Any reqType other than 1 or 2 leaves response null, so getEntity throws and the call
			// returns null.
			HttpEntity entity = response.getEntity();
			lastResponse = EntityUtils.toString(entity);
		} catch (Exception e) {

			// lastResponse keeps its earlier value here.
			return result;
		}
		result = lastResponse;
		return result;
	}

}
