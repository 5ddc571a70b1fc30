/*
 * Builds the context of a delivery note from a work item, writes the delivery note, its easyLog file
 * and a shell file that prints the note, and runs that shell file.
 */
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext

class DeliveryNoteBL {

	private static final boolean WINDOWS = System.getProperty("os.name").toLowerCase().startsWith("windows")

	/**
	 * The item's id under "ItemID" and each custom attribute value under its field's name.
	 */
	static Map prepareContext(WorkItemContext workItemContext) {
		TWorkItemBean workItemBean = workItemContext.getWorkItemBean()
		Map context = new LinkedHashMap()
		context.put("ItemID", workItemBean.getObjectID())
		workItemBean.getCustomAttributeValues().each { Integer fieldID, Object value ->
			context.put(FieldBL.loadByPrimaryKey(fieldID).getName(), value)
		}
		return context
	}

	/**
	 * Writes <ItemID>.txt and the shell file into deliveryNotesFolder and <easyLogPrefix><ItemID>.txt
	 * into easyLogFolder, and returns the shell file's name.
	 */
	static String writeFiles(Map context, String deliveryNotesFolder, String easyLogFolder, String easyLogPrefix) {
		Object itemID = context.get("ItemID")
		new File(deliveryNotesFolder).mkdirs()
		new File(easyLogFolder).mkdirs()
		String noteFile = itemID + ".txt"
		new File(deliveryNotesFolder, noteFile).text = context.collect { it.key + ": " + it.value }.join(System.lineSeparator()) + System.lineSeparator()
		new File(easyLogFolder, easyLogPrefix + noteFile).text = context.get("stringeasylog")
		String shellFile = itemID + (WINDOWS ? ".bat" : ".sh")
		new File(deliveryNotesFolder, shellFile).text = (WINDOWS ? "type " : "cat ") + noteFile + System.lineSeparator()
		return shellFile
	}

	/**
	 * Runs the shell file in its folder, passes its output to the console and waits for its end.
	 */
	static void executeShellFile(String folder, String fileName) {
		List command = WINDOWS ? ["cmd", "/c", fileName] : ["sh", fileName]
		command.execute(null, new File(folder)).waitForProcessOutput(System.out, System.err)
	}
}
