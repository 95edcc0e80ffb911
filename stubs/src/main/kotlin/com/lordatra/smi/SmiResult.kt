// Stand-in for the SMI sponsored-data SDK (not served by any registry): a session state report.
package com.lordatra.smi

class SmiResult(val sdState: String?, val sdReason: String?, val userName: String?)
