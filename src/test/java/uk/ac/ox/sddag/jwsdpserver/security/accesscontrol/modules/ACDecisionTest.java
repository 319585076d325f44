/*
 * Pins the behaviour of ACDecision that callers rely on. Only PERMIT counts as granted. Decision
 * text is read ignoring case, and text that matches no constant falls back to INDETERMINATE. The
 * text written out is the enum name and reads back to the same value. Null texts given to the full
 * constructor are stored as empty strings.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.ACDecision.DECISION;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.ACDecision.STATUS;

/**
 * One test a job of ACDecision: the grant check, reading and writing the decision as text, and
 * recording a check.
 */
public class ACDecisionTest
{
	@Test
	public void onlyPermitIsGranted()
	{
		assertTrue(new ACDecision(STATUS.OK, DECISION.PERMIT).isPermitted());
		assertFalse(new ACDecision(STATUS.OK, DECISION.DENY).isPermitted());
		assertFalse(new ACDecision(STATUS.OK, DECISION.NOTAPPLICABLE).isPermitted());
		assertFalse(new ACDecision(STATUS.ERROR, DECISION.INDETERMINATE).isPermitted());
		assertFalse(new ACDecision().isPermitted());
	}

	@Test
	public void readsDecisionFromTextIgnoringCase()
	{
		ACDecision d = new ACDecision();
		d.setDecision("pErMiT");
		assertEquals(DECISION.PERMIT, d.getDecision());
		// With a space the text matches no constant, so it falls back to INDETERMINATE rather than
		// NOTAPPLICABLE.
		d.setDecision("Not Applicable");
		assertEquals(DECISION.INDETERMINATE, d.getDecision());
		d.setDecision("DENY");
		assertEquals(DECISION.DENY, d.getDecision());
		d.setDecision("notapplicable");
		assertEquals(DECISION.NOTAPPLICABLE, d.getDecision());
		// Setting PERMIT first shows that empty text replaces the value instead of leaving it
		// unchanged.
		d.setDecision("Permit");
		d.setDecision("");
		assertEquals(DECISION.INDETERMINATE, d.getDecision());
		// The cast picks the String overload over setDecision(DECISION).
		assertThrows(NullPointerException.class, () -> d.setDecision((String) null));
	}

	@Test
	public void writesDecisionAsTextThatReadsBack()
	{
		ACDecision d = new ACDecision();
		for (DECISION value : DECISION.values())
		{
			d.setDecision(value);
			String text = d.getDecisionString();
			assertEquals(value.name(), text);
			// Switching to some other value first means the next assertion can only pass if the
			// text is actually parsed.
			d.setDecision(DECISION.INDETERMINATE.equals(value) ? DECISION.PERMIT : DECISION.INDETERMINATE);
			d.setDecision(text);
			assertEquals(value, d.getDecision());
		}
	}

	@Test
	public void recordsCheckWithNullTextsAsEmpty()
	{
		ACDecision d = new ACDecision(null, null, null, STATUS.ERROR, null, DECISION.DENY);
		assertEquals("", d.getUser());
		assertEquals("", d.getAction());
		assertEquals("", d.getResource());
		assertEquals("", d.getStatusDescription());
		assertEquals(STATUS.ERROR, d.getStatusCode());
		assertEquals(DECISION.DENY, d.getDecision());
	}
}
