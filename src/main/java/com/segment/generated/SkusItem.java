/*
 * Packs four optional String values into a Properties map through a fluent Builder and wraps that
 * map in a BaseEvent subclass. All four setters are marked @Nullable, and build demands none of
 * them, so a SkusItem with no keys at all can be built.
 */
package com.segment.generated;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkusItem extends BaseEvent {
  public Properties properties;

  // The marker argument is not used.
  public SkusItem(Properties properties, DefaultConstructorMarker marker) {
    this(properties);
  }

  @Override public Properties getProperties() {
    return this.properties;
  }

  /**
   * Keeps a reference to the caller's map; the Builder keeps its own reference too, so both see
   * the same data.
   */
  public SkusItem(Properties properties) {
    this.properties = properties;
  }

  /**
   * Builder class for {@link com.segment.generated.SkusItem}.
   */
  public static class Builder {
    /**
     * Allocated in the constructor, so the setters never find it null.
     */
    private Properties properties;

    public Builder() {
      this.properties = new Properties();
    }

    public Builder cdSkuOutput(@Nullable String cdSkuOutput) {
      this.properties.putValue("cd_sku_output", cdSkuOutput);
      return this;
    }

    public Builder dsSkuInput(@Nullable String dsSkuInput) {
      this.properties.putValue("ds_sku_input", dsSkuInput);
      return this;
    }

    public Builder skuInput(@Nullable String skuInput) {
      this.properties.putValue("sku_input", skuInput);
      return this;
    }

    public Builder skuOutput(@Nullable String skuOutput) {
      this.properties.putValue("sku_output", skuOutput);
      return this;
    }

    /**
     * Returns a new instance of a com.segment.generated.SkusItem.
     */
    @CheckResult
    public SkusItem build() {
      return new SkusItem(this.properties, null);
    }
  }
}
