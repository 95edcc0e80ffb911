/*
 * Supplies the parts a Retrofit-style client is built from: call adapter, converter, call and
 * metrics factories, a cache store and a config. Each non-final create or get method delegates to
 * a final new method, so a subclass can override the former while the final defaults stay
 * callable. Every new method constructs a fresh object on each call.
 */
package unnamed;

public class ComponentProvider {

	public ComponentFactories.CallAdapterFactory createCallAdapterFactory() {
		return newCallAdapterFactory();
	}

	public ComponentFactories.ConverterFactory createConverterFactory() {
		return newConverterFactory();
	}

	public CacheStore createCacheStore() {
		return newCacheStore();
	}

	public final ComponentFactories.CallAdapterFactory newCallAdapterFactory() {
		return new DefaultCallAdapterFactory();
	}

	public final ComponentFactories.ConverterFactory newConverterFactory() {
		return new Converters.Factory();
	}

	public final CacheStore newCacheStore() {
		return new DefaultCacheStore();
	}

	public final RetrofitConfig newRetrofitConfig() {
		// Config built with setEnabled(true) and no other builder settings.
		return new RetrofitConfig.Builder().setEnabled(true).build();
	}

	public final ComponentFactories.CallFactory newCallFactory() {
		return new DefaultCallFactory();
	}

	public final ComponentFactories.MetricsFactory newMetricsFactory() {
		return new Metrics.Factory();
	}

	public RetrofitConfig getConfig() {
		return this.newRetrofitConfig();
	}

	public ComponentFactories.CallFactory getCallFactory() {
		return newCallFactory();
	}

	public ComponentFactories.MetricsFactory getMetricsFactory() {
		return this.newMetricsFactory();
	}

	public final int getVersionCode(){
		return VersionInfo.get().versionCode;
	}

	public int getCompileSdkVersion()
	{
		return getVersionCode();
	}
}
