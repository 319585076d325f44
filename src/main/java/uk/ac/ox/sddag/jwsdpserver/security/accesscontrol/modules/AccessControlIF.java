package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

import java.security.cert.X509Certificate;
import java.util.Properties;
import java.util.logging.Logger;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions.AccessControlIFException;

/**
 * Pluggable access-control module. Lifecycle: create() once with its properties, then any number
 * of refresh() and decision calls, then destroy(). The certificate form of
 * getAccessControlDecision also receives per-call properties, while the user-id form does not.
 * Callers that grant access via ACDecision.isPermitted() refuse anything but PERMIT.
 */
public interface AccessControlIF 
{	
	/**
	 * Initialise the module. Should only pass in a valid
	 * java.util.Properties object, otherwise generate a AccessControlIFException
	 * Exceptions should be generated where module behaviour is undefined when particular properties are null.
	 * @throws AccessControlIFException 
	 */	
	public abstract void create(Properties props) throws AccessControlIFException ;
	
	/**
	 * Can be called by clients to refresh the module (as necessary) with properties 
	 * that might have changed since a previous call to create(). The details of the modules 
	 * properties that might change are for the module developer to define.
	 * @throws AccessControlIFException 
	 */	
	public abstract void refresh(Properties attrCallBackProps) throws AccessControlIFException;

	/**
	 * Called by clients to "shutdown" the module. 
	 */	
	public abstract void destroy();

	/**
	 * Called by clients to get the logger used by the module (might be null if none).
	 */	
	public abstract Logger getLogger();
	
	/**
	 * Called by clients to set the logger used by the module (might be null if none).
	 */	
	public abstract void setLogger(Logger logger);
		
	/**
	 * An access control call back method that should be called when we have a X509 certificate
	 * for the subject. Note that the module
	 * should have already been initialised with a call to create() before attempting to
	 * call this method. Additionally, the module can throw a AccessControlIFException, the details of
	 * which the developer should describe.
	 * @return the access control decision for the subject, action and resource
	 * @throws AccessControlIFException 
	 */	
	public ACDecision getAccessControlDecision(X509Certificate subjectsCrt, String action, String resourceName, Properties props) throws AccessControlIFException;


	/**
	 * An access control call back method that should be called when we have a user
	 * id for the subject.
	 * @return the access control decision for the subject, action and resource
	 */	
	public ACDecision getAccessControlDecision(String subjectsId, String action, String resourceName) throws AccessControlIFException;
	
}
