/*
 * Wraps each literal occurrence of the search key in a red font tag and returns the rebuilt text.
 * Null or blank text, or a null or empty key, gives an empty buffer.
 */
package com.brivitro.base.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighLightUtil {

	public static StringBuffer getHighLightText(String text, String searchKey) {
		
		StringBuffer result = new StringBuffer("");
		if (text == null || text.trim().length() == 0 || 
				searchKey == null || searchKey.length() == 0) {
			return result;
		}

		int strSize = text.length();
		int endIndex = 0;
		
		// The key is matched as literal text, brackets and dots included. Text between matches is
		// copied unchanged.
		Pattern p = Pattern.compile(Pattern.quote(searchKey));
		Matcher m = p.matcher(text);
		while (m.find()) {
			
			int startIndex = m.start();
			result.append(text.substring(endIndex, startIndex));
			// Any em tags inside the matched key are removed before wrapping, so they do not reach
			// the output.
			result.append("<font color='#FF0000'>"+m.group().replace("<em>", "").replace("</em>", "")+"</font>");
			endIndex = m.end();
		}
		
		// Appends the text after the last match. With no matches, endIndex stays 0 and the whole
		// text is copied.
		if (endIndex < strSize) {
			result.append(text.substring(endIndex, strSize));
		}
		return result;
	}
}
