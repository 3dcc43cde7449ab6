package tv.athena.service.api

/** The service channel as an Axis service: its settings. */
interface ISvcService {
    fun config(): ISvcConfig
}
