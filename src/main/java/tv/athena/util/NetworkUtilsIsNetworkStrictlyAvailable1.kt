package tv.athena.util
