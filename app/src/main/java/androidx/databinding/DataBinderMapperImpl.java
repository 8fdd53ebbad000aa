package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (it names this class directly), as a databinding build
 * generates it: it merges the app's own mapper, which in turn adds the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Loaded by name ("<package>.DataBinderMapperImpl") the first time a layout is not found in
    // the mappers added so far, so this class compiles before me.daldelia.telnovel's mapper does.
    addMapper("me.daldelia.telnovel");
  }
}
