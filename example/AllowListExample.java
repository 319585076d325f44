/*
 * Loads an allow list from a properties file and hands it to the module through create. It then
 * asks the module for one decision, prints it and calls destroy. A certificate subject is turned
 * into its distinguished name and then follows the same lookup as a plain id. create must run
 * before any decision, because the list is null until then and is null again after destroy.
 */
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Logger;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.ACDecision;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.AccessControlIF;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions.AccessControlIFException;

/**
 * Plugs an allow-list module into the access-control API, as a server would, and asks it for one decision.
 * Usage: AllowListExample properties-file subject action resource; a subject that names a file is read
 * as an X.509 PEM certificate.
 */
public class AllowListExample
{
	public static void main(String[] args) throws Exception
	{
		Properties props = new Properties();
		// Reading the text first and loading it from a StringReader decodes the file as UTF-8, not
		// as the ISO-8859-1 that Properties.load uses for a byte stream.
		props.load(new StringReader(Files.readString(Path.of(args[0]))));
		AccessControlIF module = new AllowListModule();
		module.create(props);
		ACDecision result;
		// A subject argument that names an existing regular file is read as a certificate;
		// anything else is used as the id itself.
		if (Files.isRegularFile(Path.of(args[1])))
		{
			byte[] pem = Files.readAllBytes(Path.of(args[1]));
			X509Certificate crt = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(pem));
			result = module.getAccessControlDecision(crt, args[2], args[3], new Properties());
		}
		else
			result = module.getAccessControlDecision(args[1], args[2], args[3]);
		System.out.println(result.getDecisionString() + (result.isPermitted() ? " granted" : " refused"));
		module.destroy();
	}

	/** Each property's key is a subject, its value the comma-separated action:resource pairs it may perform. */
	static class AllowListModule implements AccessControlIF
	{
		private Properties allowList;
		private Logger logger;

		public void create(Properties props) throws AccessControlIFException
		{
			if (props == null)
				throw new AccessControlIFException("No properties given");
			// Keeps the given object itself, so later changes to props change the decisions.
			allowList = props;
		}

		public void refresh(Properties props) throws AccessControlIFException
		{
			create(props);
		}
		public void destroy()
		{
			allowList = null;
		}
		public Logger getLogger()
		{
			return logger;
		}
		public void setLogger(Logger logger)
		{
			this.logger = logger;
		}

		public ACDecision getAccessControlDecision(X509Certificate subjectsCrt, String action, String resourceName, Properties props) throws AccessControlIFException
		{
			// The key to match is the name in RFC 2253 form, for example CN=Alice,O=Example; in
			// the properties file each = in that key must be written as \= so it is not taken as
			// the separator.
			return getAccessControlDecision(subjectsCrt.getSubjectX500Principal().getName(), action, resourceName);
		}

		public ACDecision getAccessControlDecision(String subjectsId, String action, String resourceName) throws AccessControlIFException
		{
			if (allowList == null)
				throw new AccessControlIFException("Module not created");
			String pairs = allowList.getProperty(subjectsId);
			// Trims the value and splits it on commas together with any spaces around them, so a
			// value of " read:/a , write:/b " allows read:/a and write:/b; an unknown subject
			// gives NOTAPPLICABLE, and a listed subject without the exact pair gives DENY.
			ACDecision.DECISION decision = pairs == null ? ACDecision.DECISION.NOTAPPLICABLE
				: Arrays.asList(pairs.trim().split("\\s*,\\s*")).contains(action + ":" + resourceName) ? ACDecision.DECISION.PERMIT : ACDecision.DECISION.DENY;
			return new ACDecision(subjectsId, action, resourceName, ACDecision.STATUS.OK, "", decision);
		}
	}
}
