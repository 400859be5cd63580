// Stands in for top.zibin.luban.OnRenameListener (Luban image compression; no registry serves
// it): names the compressed file of a source.
package top.zibin.luban;

public interface OnRenameListener {

    /**
     * @param filePath the source's path
     * @return the name of its compressed file in the target folder
     */
    String rename(String filePath);
}
