/*
 * Stand-in for the maker's ln.base_data.i18n.UIText: only what ln.mail calls, German alone.
 */
package ln.base_data.i18n;

import ln.base_data.text.Text;

/**
 * A text shown to the user.
 */
public final class UIText {

	private final String textDE;
	
	private UIText(String textDE) {
		this.textDE = textDE;
	}
	
	public static UIText DE(String textDE) {
		return new UIText(textDE);
	}
	
	/**
	 * A builder that puts parameter values in place of their keys.
	 */
	public static Builder textDE(String textDE) {
		return new Builder(textDE);
	}
	
	@Override
	public String toString() {
		return this.textDE;
	}
	
	public static final class Builder {
		
		private String textDE;
		
		private Builder(String textDE) {
			this.textDE = textDE;
		}
		
		public Builder param(String key, Text value) {
			this.textDE = this.textDE.replace(key, value.toString());
			return this;
		}
		
		public UIText build() {
			return new UIText(this.textDE);
		}
	}
	
}
