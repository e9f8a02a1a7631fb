package app.core;

/**
 * Each adapter wraps its own new ByteEngine built with 512.
 */
public class BufferedBytesAdapter extends BaseHandler {

    public BufferedBytesAdapter() {
        super(new ByteEngine(512));
    }

}
