/*
 * Holds the quiz's question list, question numbers, count and level in static fields, so every
 * screen in the process sees one shared copy. Setters keep the caller's list reference; until set,
 * getters give null or 0.
 */
package com.zalmetix.gkquiz.database;

import java.util.ArrayList;
import java.util.HashMap;

//Used to store data globally during quiz
public class QuizSession {

	private static int questionCount;
	private static int level;
	private static ArrayList questionNumbers;
	/**
	 * Indexed by question position; each map holds one question's fields, such as answer.
	 */
	private static ArrayList<HashMap<String, String>> questions;

	public static void setQuestions(ArrayList<HashMap<String, String>> questions) {
		QuizSession.questions = questions;
	}

	public static void setQuestionCount(int questionCount) {
		QuizSession.questionCount = questionCount;
	}

	public static void setQuestionNumbers(ArrayList questionNumbers) {
		QuizSession.questionNumbers = questionNumbers;
	}

	public static void setLevel(int level) {
		QuizSession.level = level;
	}

	public static int getQuestionCount() {
		return questionCount;
	}

	public static ArrayList getQuestionNumbers() {
		return questionNumbers;
	}

	public static ArrayList<HashMap<String, String>> getQuestions() {
		return questions;
	}

	public static int getLevel() {
		return level;
	}

}
