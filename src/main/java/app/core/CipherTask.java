/*
 * A BaseTask preset with a StringTable name, a default TaskConfig and a default WrappedCipher.
 */
package app.core;

public class CipherTask
    extends BaseTask
{
    public CipherTask()
    {
        super(StringTable.get(13816), new TaskConfig(), new WrappedCipher(Defaults.create()));
    }
}
