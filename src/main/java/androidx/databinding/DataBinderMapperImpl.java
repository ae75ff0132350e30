package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. With no binding compiler, the app supplies it: it
 * hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.ui.DataBinderMapperImpl());
  }
}
