/*
 * Event handler that builds a delivery-note context from the work item, adds a "stringeasylog"
 * code chosen by the context's "Land" value, writes the output files into fixed folders, and runs
 * the shell file that was written.
 */
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.util.event.IEventHandler

public class SigmaDeliveryNote implements IEventHandler {
	@Override
	public Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		WorkItemContext workItemContext = inputBinding.get("workItemContext")
		String deliveryNotesFolder = "d:\\deliveryNotes"
		String easyLogFolder = "d:\\easyLog"
		String easyLogPrefix = "XYZ123-"
		Map context = DeliveryNoteBL.prepareContext(workItemContext)
		String land = context.get("Land")
		String stringeasylog = null
		// Only the exact value "DE" selects the first code. Null or any other value, including
		// "de", selects the second.
		if (land!=null&&land.equals("DE")) {	//special case
			stringeasylog = "01|03|101"
		} else {
			stringeasylog = "54|01|5401"
		}
		context.put("stringeasylog", stringeasylog)
		String deliveryNotesFile = DeliveryNoteBL.writeFiles(context, deliveryNotesFolder, easyLogFolder, easyLogPrefix)
		// Runs the file whose name was returned by writeFiles, from the delivery-notes folder.
		DeliveryNoteBL.executeShellFile(deliveryNotesFolder, deliveryNotesFile)
      
		return inputBinding
	}

}
