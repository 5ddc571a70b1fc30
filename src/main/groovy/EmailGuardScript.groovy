/*
 * Decides whether an incoming email subject passes the guard. It fetches the reject patterns from
 * the parameter script and tests the subject against them. The negated result is written into the
 * same binding map, which is then returned.
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.admin.customize.scripting.GroovyScriptExecuter
import com.aurel.track.util.emailHandling.EmailCleanUtils

/**
 * Validate if the email subject should be processed or not.
 * None of the reject patterns of the parameter script may match the subject.
 *
 * Parameter script:
 * - EmailGuardParams.getRejectPatterns: List of java.util.regex.Pattern to match the email subject
 *
 * Output:
 * {@link BINDING_PARAMS#GUARD_PASSED}: Set if a subject is present, true if no reject pattern matched.
 */
class EmailGuardScript {
	
	private static String PARAMETER_SCRIPT_NAME = "EmailGuardParams"

	private static String PARAMETER_SCRIPT_METHOD = "getRejectPatterns"

	Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		String subject = inputBinding.get(BINDING_PARAMS.EMAIL_SUBJECT)

		// Without a subject the binding is returned unchanged, and no guard flag is added.
		if (subject != null) {
			List rejectPatterns = GroovyScriptExecuter.getParameterInstanceGroovyHandler(PARAMETER_SCRIPT_NAME, PARAMETER_SCRIPT_METHOD)
 
			boolean patternFound = EmailCleanUtils.patternFound(subject, rejectPatterns)
			// True means no reject pattern matched.
			inputBinding.put(BINDING_PARAMS.GUARD_PASSED, !patternFound)
		}

		return inputBinding
	}
}
