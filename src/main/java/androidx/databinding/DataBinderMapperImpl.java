package androidx.databinding;

/**
 * The mapper chain the data-binding compiler generates for the app: the app's own mapper, and
 * through its collectDependencies those of the libraries. The app's mapper is named by its package
 * and loaded on the first lookup, so this class does not need the app on the class path to compile.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.torvavia.soundcollection");
  }
}
