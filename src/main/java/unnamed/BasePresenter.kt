package unnamed

/** A page's presenter, told by its page when the page resumes, pauses and is destroyed. */
interface BasePresenter {
    fun resume()

    fun pause()

    fun destroy()
}
