package app.core
