/*
 * Checks that SigmaDeliveryNote writes three files. These are a note with the item's fields, an
 * easyLog line whose codes depend on Land, and a shell file. They go into fixed folders that are
 * deleted after each test.
 */
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class SigmaDeliveryNoteTest {
	// The handler is expected to write to these fixed paths, so the tests use the real file
	// system.
	static final File NOTES = new File("d:\\deliveryNotes")
	static final File EASY_LOG = new File("d:\\easyLog")

	@BeforeEach
	void setUp() {
		Host.reset()
	}

	@AfterEach
	void tearDown() {
		[NOTES, EASY_LOG].each { it.deleteDir() }
	}

	@Test
	void writesNoteEasyLogAndShellFile() {
		Host.store(objectID: 3, projectID: 1747, customAttributeValues: [1003: "DE", 1001: 12])
		Host.fire(new SigmaDeliveryNote(), 3)
		String note = new File(NOTES, "3.txt").text
		["ItemID: 3", "Land: DE", "Integer: 12"].each { assertTrue(note.contains(it), note) }
		// Land DE gives this code line. The file name is the prefix followed by the item id.
		assertEquals("01|03|101", new File(EASY_LOG, "XYZ123-3.txt").text)
		assertTrue(NOTES.listFiles().any { it.name ==~ /3\.(sh|bat)/ })
	}

	@Test
	void otherLandGetsSecondCode() {
		Host.store(objectID: 4, projectID: 1747, customAttributeValues: [1003: "de"])
		Host.store(objectID: 5, projectID: 1747)
		Host.fire(new SigmaDeliveryNote(), 4)
		Host.fire(new SigmaDeliveryNote(), 5)
		// Lowercase de and a missing Land both give the other code line.
		[4, 5].each { assertEquals("54|01|5401", new File(EASY_LOG, "XYZ123-${it}.txt").text) }
	}
}
