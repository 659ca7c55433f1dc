package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands on to the app module's mapper, whose
 * collectDependencies() adds the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysazo.local.trafficmap.DataBinderMapperImpl());
    }
}
