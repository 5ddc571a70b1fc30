/*
 * Event handler that writes today's date into the field named "EndDate" on the bound issue and
 * then recomputes the issue's duration from its start date, end date and responsible person.
 */
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.resourceCalendar.itemDuration.ItemDurationBL

public class SetEndDate {
	public Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		/**workItemContext containing attributes, special attributes, custom attributes etc. can be manipulated*/
		TFieldBean dateField = FieldBL.loadByName("EndDate")
		// If no field has that name, neither the context nor the issue is touched and the binding
		// is returned unchanged.
		if(dateField!=null) {
			Integer fieldID = dateField.getObjectID()
			WorkItemContext workItemContext = inputBinding.get("workItemContext")
			workItemContext.getPresentFieldIDs().add(fieldID)
			/**the work item itself*/
			TWorkItemBean workItemBean = inputBinding.get("issue")
			Date today = new Date()
			workItemBean.setAttribute(fieldID,today)
			// Runs after the attribute write, so the duration is based on whatever end date the
			// issue holds after today's date was stored.
			Double duration = ItemDurationBL.getDuration(workItemBean.getStartDate(), workItemBean.getEndDate(), workItemBean.getResponsibleID())
			workItemBean.setDuration(duration)
		}
		return inputBinding
	}
}
