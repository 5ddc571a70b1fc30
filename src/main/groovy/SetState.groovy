/*
 * Event handler that acts only on items with a parent: it opens the parent for editing, changes
 * its state, writes the time since the parent's creation and the child's "SimpleSelect" value into
 * it, then saves the parent through the parent's own context.
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TPersonBean
import com.aurel.track.beans.TStateBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.dao.DAOFactory
import com.aurel.track.dao.WorkItemDAO
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.item.ItemBL
import com.aurel.track.resources.LocalizeUtil
import com.aurel.track.util.event.IEventHandler

/**
 * Sets the superior work item to "implemented", stores the delay since its creation
 * and copies the SimpleSelect value of the item to it.
 */
public class SetState implements IEventHandler {
	@Override
	public Map handleEvent(Map inputBinding) {
		TPersonBean personBean = inputBinding.get(BINDING_PARAMS.USER)
		Locale locale = inputBinding.get(BINDING_PARAMS.LOCALE)
		/**workItemContext containing attributes, special attributes, custom attributes etc. can be manipulated*/
		WorkItemContext workItemContext = inputBinding.get("workItemContext")
	   // set superior work item state
	Integer supWorkitemID = workItemContext.getWorkItemBean().getSuperiorworkitem()
	// Top-level items fall straight through to the return, so the binding is passed back
	// unchanged.
	if (supWorkitemID!=null)
	 {
		 // get superior work item context 
		WorkItemContext superiorWorkItemCtx =ItemBL.editWorkItem (supWorkitemID,personBean,locale, true)
		WorkItemDAO workItemDAO = DAOFactory.getFactory().getWorkItemDAO()
		TWorkItemBean parentItem=superiorWorkItemCtx.getWorkItemBean()
	   	TWorkItemBean itemBean= workItemContext.getWorkItemBean()
	    // get created dates
		Date itemCreatedAt =itemBean.getCreated()
	    Date parentCreatedAt =parentItem.getCreated()
	   // set date of change
		Date today=new Date()
	    // The delay is measured from the parent's creation, not the child's. For example, a parent
	    // created two days ago gives 172800000 milliseconds.
	    long  delayInMilliseconds= today.getTime()- parentCreatedAt.getTime()

       // get state id of "implemented"
		 Integer stateID_implemented = LocalizeUtil.getDropDownPrimaryKeyFromLocalizedText(new TStateBean().getKeyPrefix(), "implemented", new Locale("en"))
		// When no state matches "implemented", the parent is neither changed nor saved.
		if (parentItem!=null &&stateID_implemented!=null )
		{
			parentItem.setStateID(stateID_implemented)
		    // The delay is stored in whichever field is named "Integer", using that field's ID.
		    TFieldBean fieldBean = FieldBL.loadByName  ("Integer")
			Integer  DelaySLAEvol= fieldBean.getObjectID()
 		    parentItem.setAttribute(DelaySLAEvol,delayInMilliseconds)
			TFieldBean fieldBeanSimpleSelect = FieldBL.loadByName  ("SimpleSelect")
            Integer simpleSelect= fieldBeanSimpleSelect.getObjectID()

 		    // The child's current "SimpleSelect" value is copied onto the parent, including null
 		    // if the child has none.
 		    parentItem.setAttribute (simpleSelect, itemBean.getAttribute (simpleSelect))
			superiorWorkItemCtx.getPresentFieldIDs().add(simpleSelect)

			List errorList = new ArrayList()
            // Both written field IDs are added to the parent context's present fields before the
            // save.
            superiorWorkItemCtx.getPresentFieldIDs().add(DelaySLAEvol)
			ItemBL.saveWorkItem(superiorWorkItemCtx, errorList,true)
		}
	}		
	return inputBinding
	}

}
