/*
 * Holds the regular expressions that mark an email subject for rejection. They are compiled into a
 * static list when the lazily created singleton is built, and read through a static getter.
 */
import com.aurel.track.util.emailHandling.EmailCleanUtils

import java.util.regex.Pattern

class EmailGuardParams {

	private static EmailGuardParams instance = null

	private static List<Pattern> rejectPatterns

	// The patterns are compiled when the first instance is created
	private EmailGuardParams() {
		List rejectStrings = new LinkedList()
		rejectStrings.add("Undelivered Mail Returned to Sender")
		rejectStrings.add("au\u00dfer Haus")
		rejectStrings.add("out of.*?house")
		rejectStrings.add("out of.*?office")
		rejectStrings.add("be out of the office")

		rejectPatterns = EmailCleanUtils.compilePatterns(rejectStrings)
	}

	/**
	 * The first call builds the instance and so fills the pattern list; getRejectPatterns returns
	 * null until then.
	 */
	static EmailGuardParams getInstance() {
		if (instance == null) {
			instance = new EmailGuardParams()
		}
		return instance
	}

	static List<Pattern> getRejectPatterns() {
		return rejectPatterns
	}
}
