package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own, with the libraries' that it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.garlatec.xpg.DataBinderMapperImpl());
  }
}
