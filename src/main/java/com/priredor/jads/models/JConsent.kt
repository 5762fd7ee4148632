/*
 * Room entity that stores a consent status under an id the caller assigns, not Room.
 */
package com.priredor.jads.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priredor.jads.consent.JAdsConsentStatus

@Entity(tableName = "consent_model")
data class JConsent(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var status: JAdsConsentStatus
)
