/*
 * Compares a string with a stored name; for a null argument, the result is the matchNull flag.
 */
package app.core;

public class NameMatcher
{
	String name;
	boolean matchNull;
	
	NameMatcher(String name, boolean matchNull) {
		this.name = name;
		this.matchNull = matchNull;
	}
	
	public boolean matches(java.lang.String arg1)
	{
		boolean res;
		
		if (arg1 == null)
			res = matchNull;
		else
			res = arg1.equals(name);
		
		return res;
	}
}
