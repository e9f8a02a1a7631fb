/*
 * Encrypts byte arrays with a private key, through an engine chosen by the key's class. The
 * constructor checks every argument, then picks and initialises the engine. encrypt passes the
 * additional data to the engine only when ContextUtil says the context needs it.
 */
package app.core;

import java.io.IOException;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class RecordCipher
    extends CipherBase
{
    protected SignerListener context;

    protected RecordParameters parameters;
    protected PrivateKeyParams additionalData;
    protected BaseConfig key;
    protected CipherEngine cipherImpl;

    public RecordCipher(SignerListener context, RecordParameters parameters, BaseConfig key)
    {
        // Passes null additional data, so this constructor throws whenever the context needs
        // additional data.
        this(context, parameters, key, null);
    }

    public RecordCipher(SignerListener context, RecordParameters parameters, BaseConfig key,
        PrivateKeyParams additionalData)
    {
        if (parameters == null)
        {
            throw new IllegalArgumentException(StringPool.get(5582));
        }
        if (parameters.isEmpty())
        {
            throw new IllegalArgumentException(StringPool.get(5581));
        }
        if (key == null)
        {
            throw new IllegalArgumentException(StringPool.get(5580));
        }
        if (!key.isPrivate())
        {
            throw new IllegalArgumentException(StringPool.get(5579));
        }
        // Additional data is required only for contexts that need it; for any other context null
        // is accepted.
        if (ContextUtil.needsAdditionalData(context) && additionalData == null)
        {
            throw new IllegalArgumentException(StringPool.get(5577));
        }

        BaseCipherEngine cipherImpl;
        // The instanceof checks run in this order and the first match wins, so a key class that
        // matches more than one type gets the earlier engine; any other class fails with its name
        // in the message.
        if (key instanceof PrimaryKeyParams)
        {
            cipherImpl = new PrimaryCipherEngine();
        }
        else if (key instanceof PrivateKeyParams2)
        {
            cipherImpl = new SecondaryCipherEngine();
        }
        else if (key instanceof AlternateKeyParams)
        {
            cipherImpl = new AlternateCipherEngine();
        }
        else
        {
            throw new IllegalArgumentException(StringPool.get(5578) + key.getClass().getName());
        }
        cipherImpl.init(context);

        this.context = context;
        this.parameters = parameters;
        this.key = key;
        this.additionalData = additionalData;
        this.cipherImpl = cipherImpl;
    }

    @Override
    public PrivateKeyParams getAdditionalData()
    {
        return additionalData;
    }

    @Override
    public RecordParameters getParameters()
    {
        return parameters;
    }

    @Override
    public byte[] encrypt(byte[] plaintext)
        throws IOException
    {
        try
        {
            // The check is made again on each call rather than stored, so it follows whatever the
            // context reports at that moment.
            if (ContextUtil.needsAdditionalData(context))
            {
                return cipherImpl.processWithData(additionalData, key, plaintext);
            }
            return cipherImpl.process(key, plaintext);
        }
        catch (CryptoException e)
        {
            // Any CryptoException becomes a fatal TLS alert with description 80, which TLS defines
            // as internal_error, and the exception is kept as the cause.
            throw new TlsFatalAlert((short) 80, e);
        }
    }
}
