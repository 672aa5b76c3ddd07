// Stand-in for the renamed Nimbus ads SDK (not served here): an APS bid request that failed.
package com.valtator.request

class ApsException : Exception("APS returned no bid")
