/*
 * The mapper DataBindingUtil loads by name: the app module's mapper, which brings in its dependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brasabex.androidv4.DataBinderMapperImpl());
  }
}
