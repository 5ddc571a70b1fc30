// Stand-in of the host: localized labels (key prefix + id -> label), filled by setup.
package com.aurel.track.resources

class LocalizeUtil {
	static final Map<String, String> labels = new HashMap<String, String>()

	static Integer getDropDownPrimaryKeyFromLocalizedText(String keyPrefix, String text, Locale locale) {
		String key = labels.find { it.key.startsWith(keyPrefix) && it.value == text }?.key
		return key == null ? null : Integer.valueOf(key.substring(keyPrefix.length()))
	}
}
