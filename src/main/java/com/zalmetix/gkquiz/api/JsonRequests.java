/*
 * Builds JSON request bodies: a count request with fixed identifiers, and a question request
 * listing the wanted question numbers. Either builder returns null if a JSONException occurs.
 */
package com.zalmetix.gkquiz.api;

import android.util.Log;

import com.zalmetix.gkquiz.database.QuizSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequests {

	public static JSONObject buildCountRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("packname", "com.zalmetix.gkquiz");
			jsonObject.put("unique_id", "QuizClient");
			jsonObject.put("get_count", true);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObject = null;
		}
		return jsonObject;
	}

	public static JSONObject buildQuestionRequest(String packname,
			String unique_id, int from, int to, boolean localDatabase) {
		JSONObject jsonObject = new JSONObject();
		Log.d("GKQUIZ", "FROM Q." + from + " to Q." + to);
		try {
			jsonObject.put("packname", packname);
			jsonObject.put("unique_id", unique_id);
			jsonObject.put("get_count", false);
			JSONArray jsonArray = new JSONArray();
			// The range is inclusive: from 3 to 5 puts three entries, and from above to gives an
			// empty array.
			for (int i = from; i <= to; i++) {
				if (localDatabase) {
					jsonArray.put(i);
				} else {
					// Server mode maps each position through the session's question numbers, so
					// from and to must be valid indexes into that list.
					jsonArray.put(QuizSession.getQuestionNumbers().get(i));
				}

			}
			jsonObject.put("req_ques", jsonArray);
			Log.d("GKQUIZ", "" + jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObject = null;
		}
		return jsonObject;
	}

}
