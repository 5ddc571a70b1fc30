/*
 * Checks the CopyItemDxc handler through Host. An item of project 1747 and type 1 is expected to
 * be copied into project 1748 as a child of the original. An item of another project or type, or a
 * missing project 1748, is expected to leave the store untouched.
 */
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import com.aurel.track.fieldType.constants.SystemFields
import com.aurel.track.fieldType.runtime.base.LookupContainer

import static org.junit.jupiter.api.Assertions.*

class CopyItemDxcTest {

	@BeforeEach
	void setUp() {
		Host.reset()
		// Release defaults of the target project, which the copy is expected to receive.
		ProjectConfigBL.defaults.put(1748, [(SystemFields.INTEGER_RELEASESCHEDULED): 11, (SystemFields.INTEGER_RELEASENOTICED): 12])
	}

	@Test
	void copiesItemIntoTargetProjectAsChild() {
		Host.store(objectID: 1, projectID: 1747, listTypeID: 1, responsibleID: 7, attachments: ["offer.pdf"])
		Map binding = Host.fire(new CopyItemDxc(), 1)
		assertEquals([], binding.get("errorList"))
		def copy = Host.items().get(2)
		// The copy gets id 2, the next free id. It is expected to have type -1, the original as
		// parent and project 1748's default owner 9 rather than the original's 7. It should also
		// carry both release defaults and the attachments.
		assertEquals([1748, -1, 1, 9, 11, 12, ["offer.pdf"]], [copy.projectID, copy.listTypeID, copy.superiorworkitem,
			copy.responsibleID, copy.releaseScheduledID, copy.releaseNoticedID, copy.attachments])
	}

	@Test
	void returnsBindingUnchangedWithoutMapping() {
		Host.store(objectID: 1, projectID: 1749, listTypeID: 1)
		Host.store(objectID: 2, projectID: 1747, listTypeID: 2)
		Host.store(objectID: 3, projectID: 1747, listTypeID: 1)
		Map noTarget = Host.fire(new CopyItemDxc(), 1)
		Map noType = Host.fire(new CopyItemDxc(), 2)
		// Removing project 1748 makes the third fire the case with no target project.
		LookupContainer.projects.remove(1748)
		Map noProject = Host.fire(new CopyItemDxc(), 3)
		[noTarget, noType, noProject].each { assertFalse(it.containsKey("errorList")) }
		// None of the three cases stored a copy.
		assertEquals([1, 2, 3], Host.items().keySet() as List)
	}
}
