/*
 * Checks the mail handlers on item 1, whose Land field 1003 holds FR. EmailActivitySigma is
 * expected to update fields from a JSON body for one sender only. EmailGuardScript should flag
 * auto-reply subjects, and EmailSender should store the sender's name in field 1152.
 */
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import com.aurel.track.admin.customize.scripting.BINDING_PARAMS

import static org.junit.jupiter.api.Assertions.*

class EmailHandlersTest {

	@BeforeEach
	void setUp() {
		Host.reset()
		Host.store(objectID: 1, projectID: 1747, listTypeID: 1, customAttributeValues: [1003: "FR"])
	}

	// Builds the mail part of a binding. A null argument still puts its key, with a null value,
	// which the handlers are expected to treat as missing.
	private static Map mail(String subject, String body, String from) {
		return [(BINDING_PARAMS.EMAIL_SUBJECT): subject, (BINDING_PARAMS.EMAIL_BODY): body,
			(BINDING_PARAMS.EMAIL_FROM_ADDRESS): from, (BINDING_PARAMS.EMAIL_FROM_NAME): "Anna Berg"]
	}

	@Test
	void activityUpdatesItemFromJsonBody() {
		Host.fire(new EmailActivitySigma(), 1, mail("Order", '{"Land": "DE", "Integer": 4, "Unknown": 1}', "info@mail.example"))
		// Land is overwritten and Integer is added under field 1001, while the unknown name is
		// dropped.
		assertEquals([1003: "DE", 1001: 4], Host.items().get(1).customAttributeValues)
	}

	@Test
	void activityIgnoresOtherSenderAndMissingBody() {
		Host.fire(new EmailActivitySigma(), 1, mail("Order", '{"Land": "DE"}', "other@mail.example"))
		Host.fire(new EmailActivitySigma(), 1, mail("Order", null, "info@mail.example"))
		// Neither a foreign sender nor a null body changes the item.
		assertEquals([1003: "FR"], Host.items().get(1).customAttributeValues)
	}

	@Test
	void guardRejectsAutoReplySubject() {
		Map binding = Host.fire(new EmailGuardScript(), 1, mail("Out of Office: back Monday", null, null))
		assertEquals(false, binding.get(BINDING_PARAMS.GUARD_PASSED))
	}

	@Test
	void guardPassesPlainSubjectAndSkipsMissingOne() {
		assertEquals(true, Host.fire(new EmailGuardScript(), 1, mail("Order 4711", null, null)).get(BINDING_PARAMS.GUARD_PASSED))
		// A German out-of-office phrase is also expected to fail the guard.
		assertEquals(false, Host.fire(new EmailGuardScript(), 1, mail("Bin außer Haus", null, null)).get(BINDING_PARAMS.GUARD_PASSED))
		// Without a subject, the guard result is expected to be left out rather than set to false.
		assertFalse(Host.fire(new EmailGuardScript(), 1, mail(null, null, null)).containsKey(BINDING_PARAMS.GUARD_PASSED))
	}

	@Test
	void senderNameStoredInField1152() {
		Host.fire(new EmailSender(), 1, mail("Order", null, "info@mail.example"))
		assertEquals("Anna Berg", Host.items().get(1).getAttribute(1152))
	}

	@Test
	void senderSkipsMailWithoutSubject() {
		Host.fire(new EmailSender(), 1, mail(null, null, "info@mail.example"))
		// With no subject, no sender name is written.
		assertNull(Host.items().get(1).getAttribute(1152))
	}
}
