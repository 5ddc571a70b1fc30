// Stand-in of the host: matches mail text against case-insensitive patterns.
package com.aurel.track.util.emailHandling

import java.util.regex.Pattern

class EmailCleanUtils {
	static List<Pattern> compilePatterns(List<String> patterns) {
		return patterns.collect { Pattern.compile(it, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE) }
	}

	static boolean patternFound(String text, List<Pattern> patterns) {
		return patterns.any { it.matcher(text).find() }
	}
}
