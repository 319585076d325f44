/*
 * Holds the result of one access-control check: the user, action and resource, a four-way
 * decision, and a status code with a description. The no-argument and two-argument constructors
 * leave the three strings and the description empty. The full constructor turns null strings into
 * empty ones, but the setters store whatever they are given, including null. Only a PERMIT
 * decision makes isPermitted return true.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

public class ACDecision {

	public enum DECISION
	{
		PERMIT, 
		DENY, 
		NOTAPPLICABLE,
		INDETERMINATE};
	
	public enum STATUS
	{
		OK,
		ERROR,
		UNDEFINED};
	
	private String user; 
	private String action; 
	private String resource;
	private STATUS statusCode;  
	private String statusDescription;
	private DECISION decision;
	
	public ACDecision()
	{
		this.user="";
		this.action="";
		this.resource="";
		this.statusCode = STATUS.UNDEFINED;
		this.statusDescription = "";
		// A fresh object starts as INDETERMINATE with UNDEFINED status, so it never reports
		// permission until a decision is set.
		this.decision = DECISION.INDETERMINATE;
	}
	public ACDecision(STATUS statusCode, DECISION decision)
	{
		this.user="";
		this.action="";
		this.resource="";
		this.statusCode = statusCode;
		this.statusDescription="";
		this.decision = decision;
	}
	
	public ACDecision(String user, String action, String resource, STATUS statusCode, String statusDescription, DECISION decision)
	{
		// Null strings become empty so the getters do not return null straight after construction;
		// statusCode and decision are stored as given and may be null.
		if(user==null)
			this.user="";
		else
			this.user=user;
		if(action==null)
			this.action="";
		else
			this.action=action;
		if(resource==null)
			this.resource="";
		else
			this.resource=resource;
		if(statusDescription==null)
			this.statusDescription="";
		else
			this.statusDescription=statusDescription;
		this.statusCode = statusCode;
		this.decision = decision;
	}
	
	
	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}
	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * @return the resource
	 */
	public String getResource() {
		return resource;
	}
	/**
	 * @param resource the resource to set
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

	/**
	 * @return the statusCode
	 */
	public STATUS getStatusCode() {
		return statusCode;
	}
	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(STATUS statusCode) {
		this.statusCode = statusCode;
	}
	/**
	 * @return the statusDescription
	 */
	public String getStatusDescription() {
		return statusDescription;
	}
	/**
	 * @param statusDescription the statusDescription to set
	 */
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
	/**
	 * @return the decision
	 */
	public DECISION getDecision() {
		return decision;
	}
	public String getDecisionString() {
		// Gives the enum constant's name, e.g. "PERMIT", and throws NullPointerException if
		// decision is null.
		return decision.toString();
	}
	/**
	 * @param decision the decision to set
	 */
	public void setDecision(DECISION decision) {
		this.decision = decision;
	}

	
	public void setDecision(String decision) {
		
		// Matching ignores case, so "permit" gives PERMIT, while unmatched text such as "Not
		// Applicable" (with a space) falls through to INDETERMINATE. A null argument throws
		// NullPointerException.
		if(decision.equalsIgnoreCase("Permit"))
			this.decision = DECISION.PERMIT;
		else
		{
			if(decision.equalsIgnoreCase("Deny"))
				this.decision = DECISION.DENY;
			else
			{
				if(decision.equalsIgnoreCase("NotApplicable"))
					this.decision = DECISION.NOTAPPLICABLE;
				else
					this.decision = DECISION.INDETERMINATE;
			}
		}			
	}
	
	public Boolean isPermitted()
	{
		// DENY, NOTAPPLICABLE and INDETERMINATE all give false; a null decision throws
		// NullPointerException.
		return decision.equals(DECISION.PERMIT);
	}
	
}
