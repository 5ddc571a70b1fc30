/*
 * Event handler that writes today's date into the field named "StartDate" on the bound issue and
 * then derives a new end date from the start date, the stored duration and the responsible person.
 */
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.resourceCalendar.itemDuration.ItemDurationBL

public class SetStartDate {
	public Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		/**workItemContext containing attributes, special attributes, custom attributes etc. can be manipulated*/
		TFieldBean dateField = FieldBL.loadByName("StartDate")
		if(dateField!=null) {
			Integer fieldID = dateField.getObjectID()
			WorkItemContext workItemContext = inputBinding.get("workItemContext")
			workItemContext.getPresentFieldIDs().add(fieldID)
			/**the work item itself*/
			TWorkItemBean workItemBean = inputBinding.get("issue")
			Date today = new Date()
			workItemBean.setAttribute(fieldID,today)
			Date startDate = workItemBean.getStartDate()
			// The end date is recalculated only when both a start date and a duration are present;
			// otherwise the existing end date is kept.
			if (startDate!=null&&workItemBean.getDuration()!=null) {
				Date endDate = ItemDurationBL.getEndDate(startDate, workItemBean.getDuration(), workItemBean.getResponsibleID())
				// A null result from the calendar calculation also leaves the previous end date in
				// place.
				if (endDate!=null) {
					workItemBean.setEndDate(endDate)
				}
			}
		}
		return inputBinding
	}
	
}
