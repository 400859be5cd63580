// Stands in for top.zibin.luban.InputStreamProvider (Luban image compression; no registry serves
// it): the source of one image handed to Luban.Builder.load.
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {

    /**
     * The source's path; a source left uncompressed is returned as a file at this path.
     */
    String getPath();

    InputStream open() throws IOException;
}
