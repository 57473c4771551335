package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name. It holds the app's mapper, which in
 * turn lists the library's base adapters mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.welbeno.diary.DataBinderMapperImpl());
  }
}
