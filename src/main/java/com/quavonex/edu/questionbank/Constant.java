/*
 * Integer codes and a few fixed values used across the question bank screens: bank entry kinds,
 * answer modes, node statuses, catalog node types and record search types, plus a ratio, an event
 * key and option letters. The screens also pass several codes as plain numbers, so changing a
 * value here does not change those literals.
 */
package com.quavonex.edu.questionbank;

public class Constant {

    public static final int QUESTION_BANK_CHAPTER_PRACTICE = 1;
    public static final int QUESTION_BANK_EXAM_PRACTICE = 2;
    public static final int QUESTION_BANK_ONLINE_EXAM = 3;
    public static final int QUESTION_BANK_COLLECTED = 2;
    public static final int QUESTION_BANK_WRONG_COLLECTION = 2;
    public static final int QUESTION_BANK_RANDOM_PRACTICE = 4;


    public static final int ANSWER_MODE_REVIEW = 1;
    public static final int ANSWER_MODE_PRACTICE = 2;
    public static final int ANSWER_MODE_EXAM = 3;
    public static final int ANSWER_MODE_WRONG_QUESTION_REDO = 4;

    /**
     * PracticeRecordAdapter and the bank screens test a record's status against these same
     * numbers, and status 3 also sets the redo flag.
     */
    public static final int NODE_STATUS_PRACTICE = 1;
    public static final int NODE_STATUS_EXAM = 2;
    public static final int NODE_STATUS_PRACTICE_AGAIN = 3;

    public static final int CATALOG_TYPE_CHAPTER = 1;
    public static final int CATALOG_TYPE_KNOWLEDGE_POINT = 2;
    public static final int CATALOG_TYPE_EXAM_PAPER = 3;

    public static final int QUESTION_SEARCH_TYPE_PRACTICE = 1;
    public static final int QUESTION_SEARCH_TYPE_COLLECTED = 2;
    public static final int QUESTION_SEARCH_TYPE_WRONG = 3;
    public static final int QUESTION_SEARCH_TYPE_RECORD = 4;


    public static final float LAND_SCREEN_CONTENT_RATIO = 0.4f;
    public static final String EVENT_UPDATE_ANALYSIS = "event_update_analysis";

    /**
     * Indexed by option position, so index 2 gives "C"; only six options have a letter.
     */
    public static final String[] OPTIONS_LETTER = new String[]{"A", "B", "C", "D", "E", "F"};
}
