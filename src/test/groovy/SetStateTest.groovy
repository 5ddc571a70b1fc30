/*
 * Checks SetState on a child item. Firing the child is expected to move its parent to the state
 * labelled implemented and copy the child's SimpleSelect value. The parent should also get its age
 * in milliseconds in field 1001. A top-level item, or a missing label, is expected to change
 * nothing.
 */
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import com.aurel.track.resources.LocalizeUtil

import static org.junit.jupiter.api.Assertions.*

class SetStateTest {
	// The product is 2,592,000,000, beyond int range, so the last factor is a long.
	static final long THIRTY_DAYS = 30 * 24 * 3600 * 1000L

	@BeforeEach
	void setUp() {
		Host.reset()
		Host.store(objectID: 1, projectID: 1747, stateID: 1, created: new Date(System.currentTimeMillis() - THIRTY_DAYS))
		Host.store(objectID: 2, projectID: 1747, stateID: 1, superiorworkitem: 1, customAttributeValues: [1002: 42])
	}

	@Test
	void parentSetImplementedWithDelayAndSimpleSelect() {
		Host.fire(new SetState(), 2)
		def parent = Host.items().get(1)
		assertEquals([5, 42], [parent.stateID, parent.getAttribute(1002)])
		// A 60-second tolerance covers the time between setUp and the handler run.
		assertEquals(THIRTY_DAYS, parent.getAttribute(1001), 60000)
	}

	@Test
	void parentUnchangedForTopLevelItemOrWithoutImplementedState() {
		Host.fire(new SetState(), 1)
		// Without the label no state id can be found, so the second fire must leave the parent as
		// stored.
		LocalizeUtil.labels.clear()
		Host.fire(new SetState(), 2)
		def parent = Host.items().get(1)
		assertEquals([1, [:]], [parent.stateID, parent.customAttributeValues])
	}
}
