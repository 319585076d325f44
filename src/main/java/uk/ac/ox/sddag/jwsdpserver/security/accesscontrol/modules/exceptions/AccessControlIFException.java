/*
 * Checked exception for access-control module failures; each constructor passes its message and
 * cause unchanged to Exception.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions;

public class AccessControlIFException extends Exception {

	private static final long serialVersionUID = 1L;

	public AccessControlIFException() {
		super();
	}

	public AccessControlIFException(String message) {
		super(message);
	}

	public AccessControlIFException(String message, Throwable cause) {
		super(message, cause);
	}

	public AccessControlIFException(Throwable cause) {
		super(cause);
	}

}
