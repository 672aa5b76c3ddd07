// Stand-in for the renamed Nimbus ads SDK's viewability (Open Measurement) provider (not served here): measures nothing.
package com.valtator

object ViewabilityProvider
