package io.brasarel.messaging.domain

/**
 * Marker class of the domain package.
 */
class DomainMarker
