/*
 * Plays the host in the tests: resets the stand-in's data and fires an event the way the host does.
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TPersonBean
import com.aurel.track.beans.TProjectBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.dao.DAOFactory
import com.aurel.track.fieldType.runtime.base.LookupContainer
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.item.ItemBL
import com.aurel.track.resources.LocalizeUtil

/**
 * Everything here is static and shared across tests, so each test calls reset first.
 */
class Host {
	/**
	 * The user of every fired event, with id 7.
	 */
	static final TPersonBean USER = new TPersonBean(objectID: 7)

	static void reset() {
		// Empties every static store, then rebuilds the same fields, label and projects for each
		// test.
		items().clear()
		LookupContainer.projects.clear()
		ProjectConfigBL.defaults.clear()
		LocalizeUtil.labels.clear()
		FieldBL.customFields.clear()
		FieldBL.customFields.addAll([new TFieldBean(objectID: 1001, name: "Integer"),
			new TFieldBean(objectID: 1002, name: "SimpleSelect"), new TFieldBean(objectID: 1003, name: "Land"),
			new TFieldBean(objectID: 1152, name: "Sender")])
		// The key is the state prefix plus 5, so looking up the label implemented gives state 5.
		LocalizeUtil.labels.put("state.5", "implemented")
		// Both projects have default owner 9, the value a new copy's responsible is expected to
		// take.
		[1747, 1748].each { LookupContainer.projects.put(it, new TProjectBean(objectID: it, defaultOwnerID: 9)) }
	}

	static TWorkItemBean store(Map properties) {
		// Only the given properties are set. The bean is stored itself, not copied, so changes to
		// the returned bean also show in the store.
		TWorkItemBean workItemBean = new TWorkItemBean(properties)
		items().put(workItemBean.getObjectID(), workItemBean)
		return workItemBean
	}

	static TreeMap<Integer, TWorkItemBean> items() {
		return DAOFactory.getFactory().getWorkItemDAO().items
	}

	/**
	 * Follows the host's order: open the item, bind, call handleEvent, then save. The mail entries
	 * are copied first, so the fixed keys overwrite any clash.
	 */
	static Map fire(Object handler, Integer itemID, Map mail = [:]) {
		// Gives null for an unknown id, and the ISSUE line then fails.
		WorkItemContext workItemContext = ItemBL.editWorkItem(itemID, USER, Locale.ENGLISH, true)
		Map binding = new HashMap(mail)
		binding.put(BINDING_PARAMS.WORKITEM_CONTEXT, workItemContext)
		binding.put(BINDING_PARAMS.ISSUE, workItemContext.getWorkItemBean())
		binding.put(BINDING_PARAMS.USER, USER)
		binding.put(BINDING_PARAMS.LOCALE, Locale.ENGLISH)
		Map result = handler.handleEvent(binding)
		// Save errors are dropped, so a test sees a failed save only through what the store holds.
		ItemBL.saveWorkItem(workItemContext, new ArrayList(), true)
		return result
	}
}
