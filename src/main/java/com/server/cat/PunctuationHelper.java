package com.server.cat;

/**
 * Puts 喵 into chat text: in front of each run of punctuation that follows other text, and at
 * the end when the text does not end in punctuation.
 */
public class PunctuationHelper {

    private static final String MARKS = "，。！？～…,.!?~";

    public static String addMiao(String text) {
        String result = text.replaceAll("(?<=[^" + MARKS + "])(?=[" + MARKS + "])", "喵");
        return text.matches(".*[" + MARKS + "]") ? result : result + "喵";
    }
}
