package app.core

interface Marker
