/*
 * Exception subclass of ReportError that only forwards its message string.
 */
package app.core;

public class MessageException
    extends ReportError
{
    public MessageException(
        String string)
    {
        super(string);
    }
}
