/*
 * Plays the host's part of firing one event: fills the host stand-in's data from a JSON file, opens
 * the event's item, calls the named handler with the binding and saves the item, then prints the
 * returned binding and every stored item.
 * Usage: FireEvent.groovy <handler class> <event.json>
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TPersonBean
import com.aurel.track.beans.TProjectBean
import com.aurel.track.beans.TStateBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.dao.DAOFactory
import com.aurel.track.fieldType.constants.SystemFields
import com.aurel.track.fieldType.runtime.base.LookupContainer
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.item.ItemBL
import com.aurel.track.resources.LocalizeUtil
import groovy.json.JsonSlurper

import java.time.LocalDate
import java.time.ZoneId

// Turns a yyyy-MM-dd day from the JSON into a Date at local midnight in the system zone. A missing
// day stays null, so that field of the item stays unset.
Date toDate(String day) {
	return day == null ? null : Date.from(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant())
}

// Reverses toDate for printing. It gives the local day in the system zone, so a Date made by
// toDate prints back as the same day; null prints as null.
String toDay(Date date) {
	return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString()
}

// args[1] is the event JSON; args[0], the handler class, is read only when the handler is called.
// The keys fields, states, projects, items and event of the parsed object drive the steps below.
Map data = new JsonSlurper().parse(new File(args[1]))
// JSON object keys are strings, hence the Integer cast. Each entry becomes a custom field that
// both loadByName and loadByPrimaryKey can find.
data.fields.each { id, name -> FieldBL.customFields.add(new TFieldBean(objectID: id as Integer, name: name)) }
// Stores each label under the state key prefix plus the id, which is the form LocalizeUtil
// searches when it turns a label back into a state id.
data.states.each { id, label -> LocalizeUtil.labels.put(new TStateBean().getKeyPrefix() + id, label) }
data.projects.each { project ->
	LookupContainer.projects.put(project.id, new TProjectBean(objectID: project.id, defaultOwnerID: project.owner))
	// Each default's name is resolved as a SystemFields property at run time, so a name not
	// defined there throws. The values become the project's per-field defaults.
	ProjectConfigBL.defaults.put(project.id, project.defaults.collectEntries { name, value -> [(SystemFields."$name"): value] })
}
// This is the live map of the in-memory item store, so the items put here are what editWorkItem
// and saveWorkItem later read and replace.
TreeMap<Integer, TWorkItemBean> items = DAOFactory.getFactory().getWorkItemDAO().items
// Attachments default to an empty list when absent. Attribute names must be known fields, because
// loadByName gives null for an unknown name and getObjectID then fails.
data.items.each { item ->
	items.put(item.id, new TWorkItemBean(objectID: item.id, projectID: item.project, listTypeID: item.type,
			stateID: item.state, superiorworkitem: item.parent, responsibleID: item.responsible,
			created: toDate(item.created), startDate: toDate(item.start), endDate: toDate(item.end),
			duration: item.duration as Double, attachments: item.attachments ?: [],
			customAttributeValues: item.attributes.collectEntries { name, value -> [(FieldBL.loadByName(name).getObjectID()): value] }))
}

Map event = data.event
TPersonBean user = new TPersonBean(objectID: event.user)
// The context holds a copy of the stored item, so the handler's changes reach the store only
// through the save below. An unknown item id gives null, and building the binding then fails.
WorkItemContext workItemContext = ItemBL.editWorkItem(event.item, user, Locale.ENGLISH, true)
Map binding = [(BINDING_PARAMS.WORKITEM_CONTEXT): workItemContext, (BINDING_PARAMS.ISSUE): workItemContext.getWorkItemBean(),
	(BINDING_PARAMS.USER): user, (BINDING_PARAMS.LOCALE): Locale.ENGLISH]
// Only the mail fields present in the event are put under their binding keys, so a handler sees no
// key at all for a missing subject or sender.
[subject: BINDING_PARAMS.EMAIL_SUBJECT, body: BINDING_PARAMS.EMAIL_BODY, from: BINDING_PARAMS.EMAIL_FROM_ADDRESS,
	fromName: BINDING_PARAMS.EMAIL_FROM_NAME].each { name, key ->
	if (event[name] != null) {
		binding.put(key, event[name])
	}
}
// The handler is loaded by name and created with its no-argument constructor. Its returned map is
// printed below.
Map result = Class.forName(args[0]).newInstance().handleEvent(binding)
List errors = new ArrayList()
// Saves after the handler returns, as the host does. errors collects problems such as an unknown
// project and is printed with the items.
ItemBL.saveWorkItem(workItemContext, errors, true)

println "Binding returned by " + args[0] + ":"
// Context, item and person objects are skipped because their default string form says little.
// Other returned values, such as an error list, are printed as they are.
result.each { key, value ->
	if (!(value instanceof WorkItemContext || value instanceof TWorkItemBean || value instanceof TPersonBean)) {
		println "  " + key + " = " + value
	}
}
println "Items stored:" + (errors ? " (save errors: " + errors + ")" : "")
// The store is a TreeMap, so items print in id order, and items a handler created appear after the
// lower ids. Attribute ids show as field names where the field is known.
items.values().each { TWorkItemBean item ->
	println "  item " + item.objectID + ": project " + item.projectID + ", type " + item.listTypeID + ", state " + item.stateID +
			", parent " + item.superiorworkitem + ", responsible " + item.responsibleID + ", created " + toDay(item.created) +
			", start " + toDay(item.startDate) + ", end " + toDay(item.endDate) + ", duration " + item.duration +
			", releases " + item.releaseScheduledID + "/" + item.releaseNoticedID +
			", attributes " + item.customAttributeValues.collectEntries { id, value -> [(FieldBL.loadByPrimaryKey(id)?.getName() ?: id): value] } +
			", attachments " + item.attachments
}
