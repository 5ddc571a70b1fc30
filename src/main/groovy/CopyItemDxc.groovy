/*
 * Copies the item in the event's workItemContext, moves the copy into a mapped target project and
 * item type, sets it as a child of the source item, and passes it to FieldsManagerRT.copy with
 * attachments. The project and type mappings are fixed tables rebuilt on each call. If a mapping
 * or the target project lookup is missing, it prints a message and returns the binding unchanged;
 * otherwise it returns the binding with the copy's errors under "errorList".
 */
import com.aurel.track.beans.TPersonBean
import com.aurel.track.beans.TProjectBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.fieldType.constants.SystemFields
import com.aurel.track.fieldType.runtime.base.FieldsManagerRT
import com.aurel.track.fieldType.runtime.base.LookupContainer
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.item.ItemBL
import com.aurel.track.util.event.IEventHandler

class CopyItemDxc implements IEventHandler {

	@Override
	public Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		Map<Integer, Integer> projectsMap = new HashMap<Integer, Integer>()
		projectsMap.put(1747, 1748)
		Map<Integer, Integer> itemTypesMap = new HashMap<Integer, Integer>()
		itemTypesMap.put(1, -1)
		WorkItemContext workItemContext = inputBinding.get("workItemContext")
		TWorkItemBean workItemBean = workItemContext.getWorkItemBean()
		Integer copiedFromItemID = workItemBean.getObjectID()
		TPersonBean personBean = inputBinding.get("user")
		Locale locale = inputBinding.get("locale")
		WorkItemContext copyContext = ItemBL.editCopyWorkItem(copiedFromItemID, personBean, locale)
		TWorkItemBean workItemBeanCopy = copyContext.getWorkItemBean()
		Integer supportProjectID = workItemBeanCopy.getProjectID()
		// The lookup key is the copy's project, so with the map {1747→1748} a copy in project 1747
		// goes to 1748, and any other project ends the handler here.
		Integer developmentProjectID = projectsMap.get(supportProjectID)
		TProjectBean developmentProject = null
		if (developmentProjectID==null) {
			System.out.println("No target project for source project "+ supportProjectID)
			return inputBinding
		} else {
			developmentProject = LookupContainer.getProjectBean(developmentProjectID)
			if (developmentProject==null) {
				System.out.println("No project for id "+ developmentProjectID)
				return inputBinding
			}
		}
		Integer supportListTypeID = workItemBeanCopy.getListTypeID()
		// Only list type 1 has a target, -1, so any other type returns before anything is changed.
		Integer developmentListTypeID = itemTypesMap.get(supportListTypeID)
		if (developmentListTypeID==null) {
			System.out.println("No target list type for source list type "+ supportListTypeID)
			return inputBinding
		}
		workItemBeanCopy.setStateID(1030)
		// The same state is also set on the source item's bean, which stays in the caller's
		// workItemContext.
		workItemBean.setStateID(1030)
		workItemBeanCopy.setProjectID(developmentProjectID)
		workItemBeanCopy.setListTypeID(developmentListTypeID)
	
		// Defaults are looked up for the target project and the new type, so they match where the
		// copy now lives.
		Integer releaseScheduledID = ProjectConfigBL.getDefaultFieldValueForProject(SystemFields.INTEGER_RELEASESCHEDULED, 
				developmentProject, 
				workItemContext.getPerson(),
				developmentListTypeID, null)
		workItemBeanCopy.setReleaseScheduledID(releaseScheduledID)
		Integer releasenoticedID = ProjectConfigBL.getDefaultFieldValueForProject(SystemFields.INTEGER_RELEASENOTICED, 
				developmentProject, 
				workItemContext.getPerson(),
				developmentListTypeID, null)
		workItemBeanCopy.setReleaseNoticedID(releasenoticedID)
		
		// The source item's id becomes the copy's superior item, linking the copy back to its
		// origin.
		workItemBeanCopy.setSuperiorworkitem(copiedFromItemID)
	
		Integer owner = developmentProject.getDefaultOwnerID()
		workItemBeanCopy.setResponsibleID(owner)
		//copy attachments
		workItemBeanCopy.setCopyAttachments(true)
		List errorList = new LinkedList()
		// FieldsManagerRT.copy fills errorList, which is returned to the caller under "errorList".
		FieldsManagerRT.copy(copyContext, null, new HashMap(), errorList, false, false, true, false)
		
		inputBinding.put("errorList",errorList)
		return inputBinding
	}

}
