package master.feed.news.video.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import master.feed.news.video.R

class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
